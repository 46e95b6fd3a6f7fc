// Compile-only stand-in for an unidentified library internal (the template that ResponseHolder's default kind copies), reached by no job.
package defaults;

public class HolderDefaults {
    public static HolderDefaults template;

    public Object primary;
    public Object secondary;
}

// Compile-only stand-in for an unidentified library internal (a table copied from HolderDefaults.template), reached by no job.
package config;

public class EntryTable {
    public EntryTable(EntryTable template) {
    }
}

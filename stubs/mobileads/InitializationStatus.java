// Stand-in for the Mobile Ads SDK's InitializationStatus (unserved SDK): initialisation has completed.
package mobileads;

public class InitializationStatus {
}

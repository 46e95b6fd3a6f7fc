// Stand-in for Firebase App Check's attestation provider factory (unserved SDK): accepted, no tokens.
package attestation;

public class AttestationProvider {
}

package config;

/**
 * config.Config under the name two Java callers use (Endpoints.baseUrl): no members of its own, so
 * every value is Config's.
 */
public final class Endpoints extends Config {
    private Endpoints() {
    }
}

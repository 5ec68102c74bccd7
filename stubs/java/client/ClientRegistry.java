package client;

/** Stand-in for the Mobile Ads client registry: holds the client API. */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientApiBroker apiBroker = new ClientApiBroker();
}

package walletdi;

/** Injects the wallet screen from the fragment component. */
public interface WalletFragment_GeneratedInjector {
    void inject();
}

/*
 * Holds a secret and a token together with auto-retrieved and initialized flags. A new instance
 * has both flags false and both strings null, so isComplete starts out false.
 */
package app.auth2;

public final class TokenPair {
   private boolean autoRetrieved;
   private boolean initialized;
   private String secret;
   private String token;

   public TokenPair() {
      this.autoRetrieved = false;
      this.initialized = false;
   }

   public final String getSecret() {
      return this.secret;
   }

   public final String getToken() {
      return this.token;
   }

   public final boolean isAutoRetrieved() {
      return this.autoRetrieved;
   }

   /**
    * True only when both strings are non-null; empty strings still count as present.
    */
   public final boolean isComplete() {
      return this.secret != null && this.token != null;
   }

   public final boolean isInitialized() {
      return this.initialized;
   }
}

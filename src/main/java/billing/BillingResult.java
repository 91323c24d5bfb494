/*
 * Immutable outcome record holding a success flag plus an optional message and error; SUCCESS is a
 * shared instance that carries neither.
 */
package billing;

public class BillingResult {

    public static final BillingResult SUCCESS = new BillingResult(true, null, null);

    public final boolean success;
    public final String message;
    /**
     * Declared as Throwable, though the constructor only accepts an Exception.
     */
    public final Throwable error;

    public BillingResult(boolean success, String message, Exception error) {
        this.success = success;
        this.message = message;
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

}

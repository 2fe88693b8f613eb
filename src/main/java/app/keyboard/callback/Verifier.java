/*
 * Single-method callback whose verify() reports a yes-or-no outcome to its caller.
 */
package app.keyboard.callback;

public interface Verifier {
    boolean verify();
}

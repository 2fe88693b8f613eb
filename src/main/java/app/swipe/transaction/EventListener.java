/*
 * Declares an empty interface with no methods for listener types to implement.
 */
package app.swipe.transaction;

public interface EventListener
{
}

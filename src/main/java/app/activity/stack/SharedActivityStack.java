/*
 * Adds a public static slot that can hold one shared ActivityStack object.
 */
package app.activity.stack;

public class SharedActivityStack extends ActivityStack {

    public static SharedActivityStack instance;
}

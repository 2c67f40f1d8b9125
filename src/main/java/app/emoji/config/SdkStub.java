/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.emoji.config;

public class SdkStub {
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package image.loader;

class PlaceholderStub {
}

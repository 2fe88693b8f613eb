// Stand-in for Luban's CompressionPredicate (image compression library, not served; obfuscated build
// m.a.a): which paths are compressed; by default every one.
package m.a.a;

public abstract class a_2 {
    public boolean apply(String path) {
        return true;
    }
}

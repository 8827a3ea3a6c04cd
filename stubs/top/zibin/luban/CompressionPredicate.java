// Replacement for Luban's filter interface (Luban is served by no registry): true means the path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}

// Stand-in for Luban (top.zibin:Luban 1.1.8, JCenter only, not served):
// decides per path whether an image is compressed (true) or passed on as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}

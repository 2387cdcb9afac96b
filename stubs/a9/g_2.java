// Stand-in: the shared default instance that ByteBufferReader creates on first use (its library is unknown; nothing of it is called).
package a9;

public class g_2 {
    public static g_2 u;
}

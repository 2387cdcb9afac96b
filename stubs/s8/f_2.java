// Stand-in: the result type that ResultCallback.onResult takes (its library is unknown; no member of it is used).
package s8;

public interface f_2 {
}

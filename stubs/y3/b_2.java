// Stand-in: the ads SDK's listener called once its start-up is done.
package y3;

public interface b_2 {
    void a();
}

// Stand-in for the coroutine library's Delay.
package core;

public interface Delay {
}

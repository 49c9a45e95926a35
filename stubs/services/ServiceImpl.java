// Stand-in for the coroutine library's service found by ServiceLoader.
package services;

public class ServiceImpl {
}

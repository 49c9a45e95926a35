// Stand-in for the HTTP library's content sink.
package entity;

public interface ContentSink {
}

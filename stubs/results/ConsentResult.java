// Stand-in for the consent SDK's form result.
package results;

public final class ConsentResult {
}

// Stand-in for the work library's WorkSpec.
package app.spec;

public class WorkSpecRecord {
}

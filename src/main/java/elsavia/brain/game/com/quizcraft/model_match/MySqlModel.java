/*
 * Bundles nine values describing one status snapshot, all set at once by its only constructor and
 * then read or replaced field by field. It has no @SerializedName annotations and no no-arg
 * constructor, so its Java field names are the only external names it carries.
 */
package elsavia.brain.game.com.quizcraft.model_match;

public class MySqlModel {
    private int current;
    private int running;
    private int max;
    private int max_used;
    /**
     * No range check keeps this within 0 to 100.
     */
    private int usage_percent;
    private int slow_queries;
    private int queries_per_second;
    /**
     * Held as a String, so any arithmetic needs parsing first, and text that fails to parse must
     * be handled by the caller.
     */
    private String uptime_seconds;
    private String status;

    /**
     * Arguments are positional: the seven ints come first, so swapping two of them, say current
     * and running, compiles and stores wrong values; the two Strings come last.
     */
    public MySqlModel(int current, int running, int max, int max_used, int usage_percent, int slow_queries, int queries_per_second, String uptime_seconds, String status) {
        this.current = current;
        this.running = running;
        this.max = max;
        this.max_used = max_used;
        this.usage_percent = usage_percent;
        this.slow_queries = slow_queries;
        this.queries_per_second = queries_per_second;
        this.uptime_seconds = uptime_seconds;
        this.status = status;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getRunning() {
        return running;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMax_used() {
        return max_used;
    }

    public void setMax_used(int max_used) {
        this.max_used = max_used;
    }

    public int getUsage_percent() {
        return usage_percent;
    }

    public void setUsage_percent(int usage_percent) {
        this.usage_percent = usage_percent;
    }

    public int getSlow_queries() {
        return slow_queries;
    }

    public void setSlow_queries(int slow_queries) {
        this.slow_queries = slow_queries;
    }

    public int getQueries_per_second() {
        return queries_per_second;
    }

    public void setQueries_per_second(int queries_per_second) {
        this.queries_per_second = queries_per_second;
    }

    public String getUptime_seconds() {
        return uptime_seconds;
    }

    public void setUptime_seconds(String uptime_seconds) {
        this.uptime_seconds = uptime_seconds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

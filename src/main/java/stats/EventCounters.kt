/*
 * The analytics counters of this process: totals as stored, this session's counts, and the state
 * of the upload path (server, DNS mode, network).
 */
package stats

object EventCounters {
    @Volatile var totalEvents = 0
    @Volatile var uploadedEvents = 0
    @Volatile var sessionTotalEvents = 0
    @Volatile var sessionUploadedEvents = 0
    @Volatile var pendingCount = 0
    @Volatile var deletedCount = 0
    @Volatile var server = ""
    @Volatile var dnsMode = 0
    @Volatile var uploadTriggered = false
    @Volatile var networkAvailable = false
}

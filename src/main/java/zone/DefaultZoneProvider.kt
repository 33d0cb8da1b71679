package zone

import org.joda.time.tz.Provider
import org.joda.time.tz.UTCProvider

/** Joda-Time's zone provider until the zone data is read from the resources: UTC only. */
class DefaultZoneProvider : Provider by UTCProvider()

/*
 * Groups empty nested holder classes for the configurator, placeholders, DMP, EPG, duration and
 * PBD; none declares any constant.
 */
package nsk.ads.sdk.library.configurator.net;

public final class UrlConstants {
	public static class Configurator {
		public static class Fields {
		}
	}

	public static class NskPlaceholders {
	}

	public static class Dmp {
		public static class Fields {
		}
	}

	public static class Epg {
		public static class Fields {
		}
	}

	public static class Duration {
		public static class Fields {
		}
	}

	public static class Pbd {
		public static class Fields {
		}
	}
}

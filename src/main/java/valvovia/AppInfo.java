/*
 * Immutable holder of six strings describing an installed application, with field-by-field
 * equality, a matching hash and a readable text form. Two instances are equal exactly when all six
 * fields match, with nulls matching nulls.
 */
package valvovia;

public final class AppInfo extends Info {

	public final String identifier;
	public final String version;

	public final String displayVersion;
	public final String installationUuid;
	public final String developmentPlatform;
	public final String developmentPlatformVersion;

	public AppInfo(
		String identifier,
		String version,
		String displayVersion,
		String installationUuid,
		String developmentPlatform,
		String developmentPlatformVersion
	) {
		this.identifier = identifier;
		this.version = version;
		this.displayVersion = displayVersion;
		this.installationUuid = installationUuid;
		this.developmentPlatform = developmentPlatform;
		this.developmentPlatformVersion = developmentPlatformVersion;
	}

	@Override
	public boolean equals(
		Object object
	) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof Info)) {
			return false;
		}
		AppInfo that = (AppInfo) (Info) object;
		// identifier and version are dereferenced without a null check here and in hashCode, so
		// both must be non-null. The four other fields may be null, and two nulls count as equal.
		if (identifier.equals(that.identifier) && version.equals(that.version) && (displayVersion == null ? that.displayVersion == null : displayVersion.equals(that.displayVersion))) {
			if (installationUuid == null ? that.installationUuid != null : !installationUuid.equals(that.installationUuid)) {
				return false;
			}
			if (developmentPlatform == null ? that.developmentPlatform != null : !developmentPlatform.equals(that.developmentPlatform)) {
				return false;
			}
			return developmentPlatformVersion == null ? that.developmentPlatformVersion == null : developmentPlatformVersion.equals(that.developmentPlatformVersion);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes the same six fields that equals compares, with a null field adding 0, so equal
		// instances get equal hashes.
		int h = (identifier.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
		return (((((((h * 1000003) ^ (displayVersion == null ? 0 : displayVersion.hashCode())) * -721379959) ^ (installationUuid == null ? 0 : installationUuid.hashCode())) * 1000003) ^ (developmentPlatform == null ? 0 : developmentPlatform.hashCode())) * 1000003) ^ (developmentPlatformVersion == null ? 0 : developmentPlatformVersion.hashCode());
	}

	@Override
	public String toString() {
		// The organization entry always prints as null because it is appended from a null literal,
		// not a field. The other fields print null when unset.
		return new StringBuilder("Application{identifier=").append(identifier).append(", version=").append(version).append(", displayVersion=").append(displayVersion).append(", organization=").append((Object) null).append(", installationUuid=").append(installationUuid).append(", developmentPlatform=").append(developmentPlatform).append(", developmentPlatformVersion=").append(developmentPlatformVersion).append("}").toString();
	}
}

/*
 * Turns a compiled class file's Kotlin metadata header into either a package fragment or class
 * data. createPackageFragment and createFacadeDescriptor follow the same path: take d1, or d2 when
 * d1 is null, from classData.stateController, keep it only for an accepted kind, decode it with
 * the strings array through ProtoDataReader, then attach version, stability and the class source.
 * A decoding error yields null only when the header version is older than
 * ClassMetadataVersion.INSTANCE; otherwise it propagates. The lateinit components must be assigned
 * before any method runs, since each one reads components.encodingConfig.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException

public class PackageMetadataReader {
    public lateinit var components: AppComponent

    public companion object {
        /**
         * The only kind createFacadeDescriptor decodes.
         */
        @JvmField
        val CLASS_KINDS: Set<KotlinClassKind> = setOf(KotlinClassKind.CLASS)

        /**
         * The kinds createPackageFragment accepts: file facades and multifile class parts.
         */
        @JvmField
        val FILE_KINDS: Set<KotlinClassKind> = setOf(KotlinClassKind.FILE_FACADE, KotlinClassKind.MULTIFILE_CLASS_PART)

        init {
            ClassMetadataVersion(intArrayOf(1, 1, 2), false)
        }

        @JvmField
        val METADATA_VERSION_1_1_11: ClassMetadataVersion = ClassMetadataVersion(intArrayOf(1, 1, 11), false)

        @JvmField
        val METADATA_VERSION_1_1_13: ClassMetadataVersion = ClassMetadataVersion(intArrayOf(1, 1, 13), false)
    }

    public fun createPackageFragment(packageSource: PackageSource, classData: BinaryClassFile): KotlinPackageFragment? {
        // A missing kind, or a kind outside FILE_KINDS, also clears this value, so the whole
        // method returns null.
        var d1 = classData.stateController.d1 as Array<String>?
        if (d1 == null) {
            d1 = classData.stateController.d2 as Array<String>?
        }
        if (d1 != null) {
            val kind = classData.stateController.kind as KotlinClassKind?
            if (kind == null || !FILE_KINDS.contains(kind)) {
                d1 = null
            }
        }
        // Read before decoding so that the catch block can decide whether a failure is tolerated.
        val version = classData.stateController.version as ClassMetadataVersion
        if (d1 != null) {
            val strings = classData.stateController.strings as Array<String>?
            if (strings != null) {
                val pair = try {
                    try {
                        ProtoDataReader.readPackageData(d1, strings)
                    } catch (e: InvalidProtocolBufferException) {
                        // Wrapping adds the file location to the message before the outer catch
                        // decides whether to rethrow.
                        throw IllegalStateException("Could not read data from " + classData.location(), e)
                    }
                } catch (e: Throwable) {
                    // unreadable data is skipped unless the version is supported
                    components.encodingConfig
                    components.encodingConfig
                    // A header at or above the current version rethrows the error, while an older
                    // header makes pair null, so the method returns null.
                    if (version.isAtLeast(ClassMetadataVersion.INSTANCE)) {
                        throw e
                    }
                    null
                }
                if (pair != null) {
                    val nameResolver = pair.first as ProtoNameTable
                    val packageProto = pair.second as ProtoPackage
                    createMetadataContext(classData)
                    isLegacyMetadata(classData)
                    val stability = getStability(classData)
                    val metadataContext = MetadataContext(classData, packageProto, nameResolver, stability)
                    // The scope's debug name is built as "scope for <context> in <source>".
                    return KotlinPackageFragment(
                        packageSource,
                        packageProto,
                        nameResolver,
                        version,
                        metadataContext,
                        components,
                        "scope for " + metadataContext + " in " + packageSource,
                        EmptyClassNames.INSTANCE
                    )
                }
            }
        }
        return null
    }

    public fun getStability(classData: BinaryClassFile): Stability {
        components.encodingConfig
        val flags = classData.stateController.flags
        // Only bit 0x10 set with bit 0x20 clear counts as unstable: flags 0x10 give UNSTABLE,
        // while 0x30 or 0 give STABLE.
        if ((flags and 0x10) != 0 && (flags and 0x20) == 0) {
            return Stability.UNSTABLE
        }
        return Stability.STABLE
    }

    public fun createMetadataContext(classData: BinaryClassFile): FacadeDescriptor? {
        components.encodingConfig
        val version = classData.stateController.version as ClassMetadataVersion
        components.encodingConfig
        val currentVersion = ClassMetadataVersion.INSTANCE
        // Headers at or above the current version need no descriptor, so null is returned.
        if (version.isAtLeast(currentVersion)) {
            return null
        }
        components.encodingConfig
        components.encodingConfig
        // A strict header makes the current version the candidate, so the expected version is the
        // current one; otherwise NEXT is expected only if it is newer by major version, or by
        // minor version at the same or a higher major.
        val candidate = if (version.isStrict) currentVersion else ClassMetadataVersion.NEXT
        val expectedVersion =
            if (candidate.major > currentVersion.major || candidate.major >= currentVersion.major && candidate.minor > currentVersion.minor) candidate else currentVersion

        return FacadeDescriptor(version, currentVersion, currentVersion, expectedVersion, classData.location(), ClassNameUtils.getClassId(classData.source))
    }

    public fun isLegacyMetadata(classData: BinaryClassFile): Boolean {
        components.encodingConfig
        components.encodingConfig
        val header = classData.stateController
        // Both conditions must hold: bit 2 is set and the version equals 1.1.11 exactly, so 1.1.13
        // with the same bit is not legacy.
        return (header.flags and 2) != 0 && (header.version as ClassMetadataVersion) == METADATA_VERSION_1_1_11
    }

    /**
     * Same steps as createPackageFragment, but it accepts CLASS_KINDS, decodes with readClassData
     * and returns ProtoClassData instead of a fragment.
     */
    public fun createFacadeDescriptor(classData: BinaryClassFile): ProtoClassData? {
        var d1 = classData.stateController.d1 as Array<String>?
        if (d1 == null) {
            d1 = classData.stateController.d2 as Array<String>?
        }
        if (d1 != null) {
            val kind = classData.stateController.kind as KotlinClassKind?
            if (kind == null || !CLASS_KINDS.contains(kind)) {
                d1 = null
            }
        }
        val version = classData.stateController.version as ClassMetadataVersion
        if (d1 != null) {
            val strings = classData.stateController.strings as Array<String>?
            if (strings != null) {
                val pair = try {
                    try {
                        ProtoDataReader.readClassData(d1, strings)
                    } catch (e: InvalidProtocolBufferException) {
                        throw IllegalStateException("Could not read data from " + classData.location(), e)
                    }
                } catch (e: Throwable) {
                    // unreadable data is skipped unless the version is supported
                    components.encodingConfig
                    components.encodingConfig
                    if (version.isAtLeast(ClassMetadataVersion.INSTANCE)) {
                        throw e
                    }
                    null
                }
                if (pair != null) {
                    val nameResolver = pair.first as ProtoNameTable
                    val classProto = pair.second as ProtoClass
                    createMetadataContext(classData)
                    isLegacyMetadata(classData)
                    val stability = getStability(classData)
                    return ProtoClassData(nameResolver, classProto, version, ClassDescription(classData, stability))
                }
            }
        }
        return null
    }
}

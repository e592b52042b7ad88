package valvovia

abstract class RemoveAtMatcher : GenericSignatures() {

    companion object {
        @JvmStatic
        fun isRemoveAt(function: SimpleFunction): Boolean {
            // The cheap name check runs before computing the JVM signature.
            return function.name.asString() == "removeAt" &&
                SignatureUtils.computeJvmSignature(function) == GenericSignatures.removeAtMember.signature
        }
    }
}

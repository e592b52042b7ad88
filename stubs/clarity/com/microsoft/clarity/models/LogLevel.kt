// Stand-in for com.microsoft.clarity:clarity (not served by the registry): SDK log verbosity.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }

package ru.welsavia.channelone.tv1player.ad

internal interface PlayerAdManagerCallbacks

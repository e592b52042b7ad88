package ru.welsavia.channelone.tv1player.player

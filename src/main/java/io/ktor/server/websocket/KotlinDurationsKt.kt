package io.ktor.server.websocket

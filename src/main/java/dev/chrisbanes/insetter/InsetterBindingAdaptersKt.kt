package dev.chrisbanes.insetter

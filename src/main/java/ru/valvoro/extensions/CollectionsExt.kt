package ru.valvoro.extensions

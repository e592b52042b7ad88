package ru.valvoro.core

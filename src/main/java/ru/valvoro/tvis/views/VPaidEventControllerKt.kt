package ru.valvoro.tvis.views

package com.dorsaren.core.webview.html

/**
 * Загрузчик html-страницы
 * */
interface HtmlPageProvider

package com.evmebex.im.component.base

/**
 * An observable or dispatcher that IMClient hands out and ObserverDelegate keeps per requested class.
 */
interface IObservable

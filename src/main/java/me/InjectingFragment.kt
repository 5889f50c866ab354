package me

/**
 * A plain injected fragment (see CoreFragment).
 */
abstract class InjectingFragment : CoreFragment()

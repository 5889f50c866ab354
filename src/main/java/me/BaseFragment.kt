package me

import androidx.fragment.app.Fragment

/**
 * A plain fragment base, for screens that need no injection.
 */
abstract class BaseFragment : Fragment()

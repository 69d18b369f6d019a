/*
 * Stand-in for navigation-fragment-ktx's Fragment.findNavController(), an artifact no registry here
 * serves: hands on to navigation-fragment's NavHostFragment.findNavController.
 */
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/*
 * Declares CommonTopBarView as an empty class with no members.
 */
package com.belnevan.ihk.ihkbusiness.machine.view

class CommonTopBarView

/*
 * An open class that adds no members to m_2, so subclasses inherit m_2 unchanged.
 */
package sequences

import androidx.appcompat.widget.m_2

open class SequenceBase : m_2()

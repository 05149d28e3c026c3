/*
 * Holds basketball season stats as a mutable list by forwarding each list operation to one private
 * ArrayList, so the class can be used wherever a MutableList of these stats is expected. Element
 * order, duplicates and index rules are those of the backing ArrayList.
 */
package dalvilin.sportsdata.model

class BasketballSeasonStatsCollection : MutableList<BasketballSeasonStats> {

    /**
     * This is the only storage. It starts empty and is never exposed directly, yet the iterators
     * and sub-lists returned below read and write it.
     */
    private val delegate: MutableList<BasketballSeasonStats> = ArrayList()

    override val size: Int
        get() = delegate.size

    /**
     * The index must lie in 0..size, so inserting at size appends; any other index makes the
     * ArrayList throw IndexOutOfBoundsException.
     */
    override fun add(index: Int, element: BasketballSeasonStats) = delegate.add(index, element)

    override fun add(element: BasketballSeasonStats): Boolean = delegate.add(element)

    override fun addAll(index: Int, elements: Collection<BasketballSeasonStats>): Boolean = delegate.addAll(index, elements)

    override fun addAll(elements: Collection<BasketballSeasonStats>): Boolean = delegate.addAll(elements)

    override fun clear() {
        delegate.clear()
    }

    override fun contains(element: BasketballSeasonStats): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<BasketballSeasonStats>): Boolean = delegate.containsAll(elements)

    override fun get(index: Int): BasketballSeasonStats = delegate[index]

    override fun indexOf(element: BasketballSeasonStats): Int = delegate.indexOf(element)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun iterator(): MutableIterator<BasketballSeasonStats> = delegate.iterator()

    override fun lastIndexOf(element: BasketballSeasonStats): Int = delegate.lastIndexOf(element)

    override fun listIterator(): MutableListIterator<BasketballSeasonStats> = delegate.listIterator()

    override fun listIterator(index: Int): MutableListIterator<BasketballSeasonStats> = delegate.listIterator(index)

    override fun remove(element: BasketballSeasonStats): Boolean = delegate.remove(element)

    override fun removeAll(elements: Collection<BasketballSeasonStats>): Boolean = delegate.removeAll(elements)

    override fun removeAt(index: Int): BasketballSeasonStats = delegate.removeAt(index)

    override fun retainAll(elements: Collection<BasketballSeasonStats>): Boolean = delegate.retainAll(elements)

    override fun set(index: Int, element: BasketballSeasonStats): BasketballSeasonStats = delegate.set(index, element)

    /**
     * Returns a view, not a copy: changes made through it alter this collection, and structural
     * changes made here afterwards invalidate it.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<BasketballSeasonStats> = delegate.subList(fromIndex, toIndex)
}

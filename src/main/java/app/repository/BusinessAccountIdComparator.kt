/*
 * Orders business accounts in ascending order of their nested account id, using compareValues,
 * which puts a null id first.
 */
package app.repository

import la.unum.design.core.domain.entity.account.BusinessAccount

class BusinessAccountIdComparator : Comparator<BusinessAccount> {
    override fun compare(a: BusinessAccount, b: BusinessAccount): Int =
        compareValues(a.account.id, b.account.id)
}

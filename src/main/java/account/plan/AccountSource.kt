/*
 * Holds an AccountRepository for its callers and adds no behaviour of its own.
 */
package account.plan

import app.account.repository.AccountRepository

class AccountSource(val accountRepository: AccountRepository)

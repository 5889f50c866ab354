package account.plan

import app.account.repository.AccountRepository

public class AccountSelectionUseCase(
    private val accountRepository: AccountRepository
)

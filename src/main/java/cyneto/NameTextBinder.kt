package cyneto

import app.layout.EditSpaceNameBinding

internal class NameTextBinder(private val binding: EditSpaceNameBinding) : (String) -> Unit {
    override fun invoke(newName: String) {
        // Skipping an unchanged value stops setText from resetting the cursor and firing the text
        // watcher again.
        if (newName != binding.nameInput.text.toString()) binding.nameInput.setText(newName)
    }
}

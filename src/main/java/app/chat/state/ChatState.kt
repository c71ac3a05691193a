package app.chat.state

class ChatState {

    var count: Int = 0

    fun reset() {
        count = 0
    }

    companion object {
        private var instance: ChatState? = null

        // Returns the shared state if one is set, otherwise a new one; always reset
        fun obtain(): ChatState {
            var state = instance
            if(state == null) {
                state = ChatState()
                instance = state
            }
            // Both paths reset, so the caller always gets count 0.
            state.reset()
            return state
        }
    }
}

package unnamed

// Hilt's generated injector interfaces of the application and its receivers, and the app's entry
// point; AppComponent implements each of them.

interface ComponentProvider

interface ApplicationComponentProvider

interface AutomationReceiverComponent

interface ScriptWidgetComponent

interface AutomationWidgetComponent

interface AutomationLogWidgetComponent

interface ServiceKey

package ru.cynolix.exlntab.handlers;

// TODO: sends the tab packets (server-to-client issue).
public class ListenerServer {
}
